/*
 * Stand-in for the AgentWeb library (com.just.agentweb): holds the choices for pages that open
 * other apps (the stand-in takes the choice and leaves such links to the web view).
 */
package com.just.agentweb;

public class DefaultWebClient {

    /**
     * Only ASK here; the library also has DERECT and DISALLOW.
     */
    public enum OpenOtherPageWays {
        ASK
    }
}
