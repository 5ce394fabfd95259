/*
 * Holder for an approval flag and a never-null error message.
 */
package com.talrinia.pm.agent_profile

class AnalyzeResult(
    val isApproved : Boolean,
    val errorMessage : String
)
