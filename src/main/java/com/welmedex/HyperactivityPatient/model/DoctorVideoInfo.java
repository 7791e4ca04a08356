package com.welmedex.HyperactivityPatient.model;

/**
 * One entry of a doctor's video list; the page reads only whether the list is empty.
 */
public class DoctorVideoInfo {
}
