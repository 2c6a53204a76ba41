/*
 * Priority of a sound request; TtsPlayer only writes it to the log.
 */
package com.peltelin.driver.sdk.tts;

public enum Priority {
    ORDER
}
