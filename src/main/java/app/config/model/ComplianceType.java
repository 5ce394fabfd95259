package app.config.model;

/**
 * Represents different types of compliance standards.
 * 
 * @property GDPR General Data Protection Regulation compliance
 * @property OTHER Other compliance standards
 */
public enum ComplianceType {
    /**
     * General Data Protection Regulation compliance.
     */
    GDPR,
    
    /**
     * Other compliance standards.
     */
    OTHER
}
