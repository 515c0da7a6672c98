// Stand-in for Firebase Auth's UserProfileChangeRequest: the display name that FirebaseUser.updateProfile sets.
package com.google.firebase.auth;

public class UserProfileChangeRequest {
    final String displayName;

    private UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    public static class Builder {
        private String displayName;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /**
         * An unset name stays null here and updateProfile stores that null, whereas Firebase
         * leaves an unset name unchanged.
         */
        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
