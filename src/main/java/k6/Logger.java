package k6;

/** The log as reached through an instance (getInstance().e) and statically; writes through logging.Logger. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static void d(String tag, String msg) {
        logging.Logger.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logging.Logger.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        logging.Logger.info(tag, msg);
    }

    public void e(String tag, String msg) {
        logging.Logger.e(tag, msg);
    }
}
