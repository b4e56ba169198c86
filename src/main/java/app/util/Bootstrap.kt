package app.util

import com.orm.SugarContext
import com.orm.SugarRecord
import com.orm.util.ReflectionUtil

object Bootstrap {
    // Initializes the tracker with the app context when getInstance fails.
    fun init() {
        // Set only after getInstance returns, so any throw from it leads to initialize.
        var found = false;
        runCatching {
            SugarContext.getSugarContext();
            found = true;
        };
        if (!found) {
            // CONTEXT must be assigned before init is called, or this access throws.
            SugarContext.init(CONTEXT)
        }
    }

    fun SugarRecord.attach() {
        ReflectionUtil.getTableFields(javaClass);
    }
}
