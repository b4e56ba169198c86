package util.function;

/**
 * Represents a function that accepts one argument and produces a result.
 * This is a functional interface
 * whose functional method is {@link #apply(Object)}.
 *
 * @param <I> the type of the input to the function
 * @param <O> the type of the result of the function
 */
public interface Function<I, O> {

    /**
     * Applies this function to the given argument.
     *
     * @param input the function argument
     * @return the function result
     */
    O apply(I input);
}
