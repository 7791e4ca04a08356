/*
 * Carries a string code and up to four payload objects as a single event-bus message. The
 * constructors chain, each one adding payloads on top of the previous one. With no setters, the
 * contents are fixed once the message is built.
 */
package com.welmedex.HyperactivityPatient.model;

/**
 * EventBus message: a code saying what happened and up to four payload objects.
 */
public class EventBusModel {

    private String code;
    private Object object;
    private Object secondObject;
    private Object thirdObject;
    private Object fourthObject;

    /**
     * Only code and object are set here. The second, third and fourth payloads stay null.
     */
    public EventBusModel(String code, Object object) {
        this.code = code;
        this.object = object;
    }

    public EventBusModel(String code, Object object, Object secondObject) {
        // Reuses the two-argument constructor so code and object are assigned in one place.
        this(code, object);
        this.secondObject = secondObject;
    }

    /**
     * There is no three-payload form. Senders that need a third payload pass null for the fourth.
     */
    public EventBusModel(String code, Object object, Object secondObject, Object thirdObject, Object fourthObject) {
        this(code, object, secondObject);
        this.thirdObject = thirdObject;
        this.fourthObject = fourthObject;
    }

    public String getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }

    public Object getSecondObject() {
        return secondObject;
    }

    public Object getThirdObject() {
        return thirdObject;
    }

    public Object getFourthObject() {
        return fourthObject;
    }
}
