package listener;

/**
 * Listener for receiving successful notifications.
 *
 */
public interface SuccessListener<T> extends ErrorListener {

    /**
     * Called on successful completion.
     *
     * @param object Object generically indicating success where T is the expected result
     */
    public void onSuccess(T object);

}
