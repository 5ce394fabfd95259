/*
 * Subclass of ReportAdSuccessFragment that adds no members and inherits all behaviour.
 */
package com.ixrotor.main.detail.ui.fragments;

import com.talrinia.browselisting.detail.reportproperty.ui.fragment.ReportAdSuccessFragment;

public final class ReportAdSuccessScreen extends ReportAdSuccessFragment {
}
