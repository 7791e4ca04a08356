// Stands in for AgentWebX5's web client settings (com.just.agentwebX5.DefaultWebClient): how links to other apps are opened.
package com.just.agentwebX5;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
