/*
 * Contract for reading GDPR, CCPA, GPP and US privacy consent values; the two applies flags are
 * boxed Boolean, so implementations may return null.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ConsentInfo {
	String[] EMPTY_STRINGS = {"", "", "", "", "", "", ""};


	/**
	 * Initialize consent information.
	 * @param context context
	 */
	void initialize(Context context);

	Boolean getGdprApplies();

	String getConsentString();

	Boolean getCcpaApplies();

	String getConsentStatus();

	List getGPPIds();

	String getGPPString();

	String getUSPrivacyString();
}
