package com.talrinia.common.enums;

/**
 * Role of a signed-in user by its role id (Profile.roleID): individual ("1"), agent ("2") and
 * agent/broker; a user with no known role is USER_ROLE_FREE. firebaseEventName is the role's name
 * in analytics events.
 */
public enum UserRoleEnum {

    USER_ROLE_FREE(0, "free", com.talrinia.common.R.string.user_role_free),
    USER_ROLE_TYPE_ONE(1, "individual", com.talrinia.common.R.string.user_role_individual),
    USER_ROLE_TYPE_TWO(2, "agent", com.talrinia.common.R.string.user_role_agent),
    USER_ROLE_AGENT_BROKER(3, "agent_broker", com.talrinia.common.R.string.user_role_agent_broker);

    private final int userRole;
    private final String firebaseEventName;
    // The string shown to the user for the role.
    private final int displayNameId;

    UserRoleEnum(int userRole, String firebaseEventName, int displayNameId) {
        this.userRole = userRole;
        this.firebaseEventName = firebaseEventName;
        this.displayNameId = displayNameId;
    }

    public int getUserRole() {
        return userRole;
    }

    public String getFirebaseEventName() {
        return firebaseEventName;
    }

    public int getDisplayNameId() {
        return displayNameId;
    }
}
