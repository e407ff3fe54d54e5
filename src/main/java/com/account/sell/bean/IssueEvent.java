package com.account.sell.bean;

/**
 * Posted on the event bus to open the publish entry of the home screen.
 */
public class IssueEvent {
    public boolean issue;

    public boolean isIssue() {
        return issue;
    }
}
