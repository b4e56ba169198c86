package app.el;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dispatch.MessageHandler;
import dispatch.SubscriptionContext;
import error.ErrorEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The EL conditions of the SDK's event subscriptions, evaluated on the published message. */
public class ElEvaluatorTest {
  public static class Reading {
    public int getLevel() { return 3; }
  }

  private static SubscriptionContext subscription(String condition, List<ErrorEvent> errors) {
    MessageHandler handler = new MessageHandler(new Class[] {Reading.class}, false, condition);
    return new SubscriptionContext(handler, Collections.singletonList(errors::add));
  }

  @Test
  public void conditionDecidesWhetherTheMessageMatches() {
    List<ErrorEvent> errors = new ArrayList<>();
    assertTrue(ElEvaluator.isAvailable());
    assertTrue(new ElEvaluator().matches(new Reading(), subscription("${msg.level > 2}", errors)));
    assertFalse(new ElEvaluator().matches(new Reading(), subscription("${msg.level > 5}", errors)));
    assertEquals(0, errors.size());
  }

  @Test
  public void failingConditionIsReportedAndDoesNotMatch() {
    List<ErrorEvent> errors = new ArrayList<>();
    Reading message = new Reading();
    assertFalse(new ElEvaluator().matches(message, subscription("${msg.missing > 1}", errors)));
    assertEquals(1, errors.size());
    assertSame(message, errors.get(0).publishedMessage);
  }
}
