/*
 * The outcomes of checking whether the follow action is allowed.
 */
package ai.cuddle.models.follow;

public enum FollowPermission {
    ALLOW_FOLLOW,
    FOLLOWING_ALREADY,
    DENY_FOLLOW,
    DENY_FOLLOW_MAX_COUNT,
    HIDE_FOLLOW_BUTTON
}
