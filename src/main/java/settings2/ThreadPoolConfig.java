package settings2;

public class ThreadPoolConfig {

    //thread pool size
    public static final String THREAD_POOL_SIZE = "THREADPOOL_SIZE";

}
