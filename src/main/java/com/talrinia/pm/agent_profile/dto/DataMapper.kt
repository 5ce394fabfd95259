package com.talrinia.pm.agent_profile.dto

import com.talrinia.pm.agent_profile.AnalyzeResult

// The first message, if any, is used as the error message.
fun AnalyzeResponseDto.toAnalyzeResult() : AnalyzeResult{
    // Null or missing isApproved counts as not approved; a null first message becomes an empty
    // string.
    return AnalyzeResult(
        isApproved = this.isApproved == true,
        errorMessage = this.messages?.firstOrNull() ?: ""
    )
}
