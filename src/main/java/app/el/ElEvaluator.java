package app.el;

import javax.el.ExpressionFactory;
import javax.el.ValueExpression;

import eventbus.SubscriberFilter;

import error.ErrorEvent;

import dispatch.SubscriptionContext;

public class ElEvaluator implements SubscriberFilter
{
    /**
     * The factory is created on first use. A RuntimeException leaves it null, and isAvailable then
     * returns false.
     */
    public static final class ExpressionFactoryHolder
    {
        public static final ExpressionFactory FACTORY = createFactory();

        public static final ExpressionFactory createFactory()
        {
            try
            {
                return ExpressionFactory.newInstance();
            }
            catch (RuntimeException ex)
            {
                return null;
            }
        }
    }

    /**
     * Returns {@code true} when an EL expression factory could be created.
     *
     * @return {@code true} when an EL expression factory is available, {@code false} otherwise.
     */
    public static final boolean isAvailable()
    {
        return ExpressionFactoryHolder.FACTORY != null;
    }

    /**
     * Gets the EL expression factory.
     *
     * @return the EL expression factory, or {@code null} when none could be created.
     */
    public static final ExpressionFactory getExpressionFactory()
    {
        return ExpressionFactoryHolder.FACTORY;
    }

    public final boolean evaluate(String filter, ElEvalContext context, SubscriptionContext subscription, Object message)
    {
        // Parsing the filter happens outside the try, so a malformed expression throws to the
        // caller instead of being reported.
        ValueExpression expression = getExpressionFactory().createValueExpression(context, filter, Boolean.class);

        try
        {
            // A null result fails the unboxing inside the try, so it is reported like any other
            // error and yields false.
            return (Boolean) expression.getValue(context);
        }
        catch (Throwable ex)
        {
            subscription.handleError(new ErrorEvent(ex, "Error while evaluating EL expression on message", subscription).setPublishedMessage(message));
            return false;
        }
    }

    @Override
    public boolean matches(Object message, SubscriptionContext subscription)
    {
        // Each message gets a fresh context, and the filter is the condition from the handler
        // metadata.
        return evaluate(subscription.getHandler().getCondition(), new ElEvalContext(message), subscription, message);
    }
}
