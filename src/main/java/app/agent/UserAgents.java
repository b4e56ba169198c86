/*
 * Supplies browser identities in two forms. JSON is a JSON array text whose entries pair a
 * user-agent string with a system label. getBrowsers returns AgentInfo objects for a partly
 * different set of browsers. Both forms take most strings from UserAgentSource, and JSON also
 * holds some literal Chrome strings.
 */
package app.agent;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UserAgents {
    /**
     * Built once at class initialization, so the UserAgentSource values in it are read a single
     * time; it has seven entries, three of them labelled Chrome Win10.
     */
    @NotNull
    public static final String JSON = "[{\"useragent\":\"" + UserAgentSource.INSTANCE.firefox() + "\",\"system\":\"Firefox Windows\"},\n"
            + "{\"useragent\":\"Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.114 Safari/537.36\",\"system\":\"Chrome Win10\"},\n"
            + "{\"useragent\":\"" + UserAgentSource.INSTANCE.ipad() + "\",\"system\":\"IPAD\"},\n"
            + "{\"useragent\":\"Mozilla/5.0 (Windows NT 10.0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.114 Safari/537.36\",\"system\":\"Chrome Win10\"},\n"
            + "{\"useragent\":\"" + UserAgentSource.INSTANCE.chrome() + "\",\"system\":\"Chrome Win10\"},\n"
            + "{\"useragent\":\"" + UserAgentSource.INSTANCE.edge() + "\",\"system\":\"Edge Win10\"},\n"
            + "{\"useragent\":\"" + UserAgentSource.INSTANCE.safari() + "\",\"system\":\"Safari\"}]";

    /**
     * Creates six new AgentInfo objects on every call, each with a UserAgentSource string, a label
     * and an image URL, including an iPhone entry that JSON lacks.
     */
    @NotNull
    public static final List<AgentInfo> getBrowsers() {
        return CollectionsKt.listOf(new AgentInfo[]{new AgentInfo(UserAgentSource.INSTANCE.firefox(), "FireFox", "https://media.example/img/browser/firefox.png"), new AgentInfo(UserAgentSource.INSTANCE.ipad(), "Ipad", "https://media.example/img/browser/ipad.png"), new AgentInfo(UserAgentSource.INSTANCE.chrome(), "Chrome", "https://media.example/img/browser/chrome.png"), new AgentInfo(UserAgentSource.INSTANCE.safari(), "Safari", "https://media.example/img/browser/safari.png"), new AgentInfo(UserAgentSource.INSTANCE.iphone(), "iPhone", "https://media.example/img/browser/iphone.png"), new AgentInfo(UserAgentSource.INSTANCE.edge(), "Edge", "https://media.example/img/browser/edge.png")});
    }

    @NotNull
    public static final String getJson() {
        return JSON;
    }
}
