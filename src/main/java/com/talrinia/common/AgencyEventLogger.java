/*
 * Declares analytics callbacks for description generation, image upload and analysis, and
 * conversion to an agency; four of the six take a package type.
 */
package com.talrinia.common;

public interface AgencyEventLogger {
    void logGenerateDescriptionEvent(String packageType);

    void logGenerateDescriptionResponseEvent(String packageType, int responseCode);

    void logImageUploadEvent(String packageType);

    void logStopGenerateDescriptionEvent(String packageType);

    void addConvertToAgencyEvent(String flowType, boolean isResumeFlow);

    void logImageAnalyzeResponse(String imageResponse);
}
