package com.valrerel.common.event;

/**
 * Type of the events the screens send each other over EventBus; each event is one constant.
 */
public interface EventAction {
}
