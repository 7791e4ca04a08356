package com.welmedex.HyperactivityPatient.fragment;

/**
 * Page 0 of DispensingNew2Activity (复诊配药): the revisit dispensing page itself, with the
 * revisit doctor, reminders, the purchase agreement and the way into the revisit steps.
 */
public class FragmentFZPY extends DispensingFragment {
}
