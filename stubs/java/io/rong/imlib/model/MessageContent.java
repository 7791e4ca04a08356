// Stands in for RongCloud's message body type (io.rong.imlib.model.MessageContent); RongCloud itself is not used any more.
package io.rong.imlib.model;

public abstract class MessageContent {
}
