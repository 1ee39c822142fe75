/*
 * Zero-argument function that builds a ProfileViewModelFactory for a fragment from the orgId,
 * hvId, networkId and profileId in the fragment's arguments. Each id falls back to an empty string
 * when there are no arguments or the key is missing. The factory is created with the PROFILE
 * source and the host activity's application.
 */
package app.ssid;

import android.os.BaseBundle;

import app.viewmodel.ProfileSource;
import app.profile.ProfileViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings({"KotlinInternalInJava", "ClassCanBeRecord"})
public final class SsidViewModelFactory extends Lambda implements Function0
{
  public final SmartCastFragment fragment;

  // super(0) declares the lambda's arity as zero, matching Function0.
  public SsidViewModelFactory(final SmartCastFragment target) { super(0); fragment = target; }

  @Override
  public final Object invoke()
  {
    final BaseBundle bundle = fragment.getArguments();
    String orgId;
    // For example, arguments holding only orgId give that orgId and empty strings for the other
    // three ids.
    if (bundle == null || (orgId = bundle.getString("orgId")) == null)
      orgId = "";

    final BaseBundle bun2 = fragment.getArguments();
    String hvId;
    if (bun2 == null || (hvId = bun2.getString("hvId")) == null)
      hvId = "";

    final BaseBundle bun3 = fragment.getArguments();
    String networkId;
    if (bun3 == null || (networkId = bun3.getString("networkId")) == null)
      networkId = "";

    final BaseBundle bun4 = fragment.getArguments();
    String profileId;
    if (bun4 == null || (profileId = bun4.getString("profileId")) == null)
      profileId = "";

    // requireActivity throws if the fragment is not attached, so invoke must run after attachment.
    return new ProfileViewModelFactory(ProfileSource.PROFILE, fragment.requireActivity().getApplication(), orgId, hvId, networkId, profileId);
  }
}
