/*
 * Stand-in back end: the one place that lists which "Class/Command" each handler answers.
 * A command not listed here answers {"Result":false,"data":"unknown command Class/Command"}.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class Handlers {
    private Handlers() {
    }

    static Map<String, Handler> all() {
        Map<String, Handler> map = new LinkedHashMap<>();
        map.put("PMSAppNotice/GetaAvertisingInfo", Adverts::getaAvertisingInfo);
        map.put("Register/UserLoginLocationCommunity", Users::userLoginLocationCommunity);
        return map;
    }
}
