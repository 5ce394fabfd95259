package app.config.model;

/**
 * Data class representing the state of token synchronization.
 */
public final class TokenState {
    /**
     * Both flags are fixed at construction, so an instance never changes and can serve as a map
     * key.
     */
    private final boolean hasSentFcmToken;
    private final boolean hasSentSecondaryToken;
    
    /**
     * Creates a new TokenState instance with the specified sync status values.
     * 
     * @param hasSentFcmToken Whether the FCM token has been synced
     * @param hasSentSecondaryToken Whether the secondary token has been synced
     */
    public TokenState(boolean hasSentFcmToken, boolean hasSentSecondaryToken) {
        this.hasSentFcmToken = hasSentFcmToken;
        this.hasSentSecondaryToken = hasSentSecondaryToken;
    }
    
    /**
     * Returns whether the FCM token has been synced.
     * 
     * @return true if FCM token has been synced, false otherwise
     */
    public final boolean getHasSentFcmToken() {
        return hasSentFcmToken;
    }
    
    /**
     * Returns whether the secondary token has been synced.
     * 
     * @return true if secondary token has been synced, false otherwise
     */
    public final boolean getHasSentSecondaryToken() {
        return hasSentSecondaryToken;
    }
    
    /**
     * Determines equality with another object.
     * 
     * @param other The object to compare with
     * @return true if the objects are equal, false otherwise
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this instanceof check keeps equals symmetric.
        if (!(other instanceof TokenState)) return false;
        
        TokenState otherState = (TokenState) other;
        return this.hasSentFcmToken == otherState.hasSentFcmToken &&
               this.hasSentSecondaryToken == otherState.hasSentSecondaryToken;
    }
    

    /**
     * Generates a hash code for this object based on its properties.
     * 
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // For (true, false) this gives 1231 * 31 + 1237 = 39398. For (false, true) it gives 39578,
        // so the order of the flags matters.
        int result = Boolean.hashCode(hasSentFcmToken);
        result = 31 * result + Boolean.hashCode(hasSentSecondaryToken);
        return result;
    }
    

    /**
     * Returns a string representation of this TokenState.
     * 
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        return "TokenState(hasSentFcmToken=" + hasSentFcmToken + 
               ", hasSentSecondaryToken=" + hasSentSecondaryToken + ")";
    }
}
