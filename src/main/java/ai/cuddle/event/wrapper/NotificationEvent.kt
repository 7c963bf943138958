/*
 * An event with no fields; only its type tells receivers something happened.
 */
package ai.cuddle.event.wrapper

class NotificationEvent
