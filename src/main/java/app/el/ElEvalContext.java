/*
 * Builds an EL context in which an expression sees one bean as the variable msg, can call no
 * functions, and reads bean properties through a read-only bean resolver. The two mappers are
 * inner classes, so the variable mapper reads the enclosing bean field when it is constructed.
 */
package app.el;

import java.lang.reflect.Method;

import javax.el.BeanELResolver;
import javax.el.ELContext;
import javax.el.ELResolver;
import javax.el.FunctionMapper;
import javax.el.ValueExpression;
import javax.el.VariableMapper;

public class ElEvalContext extends ELContext
{
    public final Object bean;
    public final FunctionMapper functionMapper;
    public final VariableMapper variableMapper;
    public final ELResolver resolver;

    public ElEvalContext(Object bean)
    {
        this.bean = bean;
        functionMapper = new NullFunctionMapper();
        // Must follow the bean assignment: the mapper's constructor reads bean, which would still
        // be null before it.
        variableMapper = new MessageVariableMapper();
        resolver = new BeanELResolver(true);
    }

    @Override
    public VariableMapper getVariableMapper()
    {
        return variableMapper;
    }

    @Override
    public FunctionMapper getFunctionMapper()
    {
        return functionMapper;
    }

    @Override
    public ELResolver getELResolver()
    {
        return resolver;
    }

    public class MessageVariableMapper extends VariableMapper
    {
        /**
         * Name of the variable that is bound to the evaluated message.
         */
        public static final String MESSAGE_VARIABLE = "msg";

        public final ValueExpression messageExpression;

        public MessageVariableMapper()
        {
            // Wraps the bean as a constant expression, so msg.name reads the bean's name property.
            messageExpression = ElEvaluator.getExpressionFactory().createValueExpression(
                bean, bean.getClass());
        }

        @Override
        public ValueExpression setVariable(String name, ValueExpression expression)
        {
            // Assignments are ignored, so msg can never be rebound.
            return null;
        }

        @Override
        public ValueExpression resolveVariable(String name)
        {
            return name.equals(MESSAGE_VARIABLE) ? messageExpression : null;
        }
    }

    public class NullFunctionMapper extends FunctionMapper
    {
        @Override
        public Method resolveFunction(String prefix, String localName)
        {
            return null;
        }
    }
}
