// Stand-in for the Intercom SDK's view binding IntercomFragmentHelpCenterArticleBinding (its screen does not exist in the stand-in SDK).
package io.intercom.android.sdk.databinding;

public final class IntercomFragmentHelpCenterArticleBinding {
}
