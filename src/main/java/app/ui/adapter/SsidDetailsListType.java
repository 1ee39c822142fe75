package app.ui.adapter;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import com.google.gson.reflect.TypeToken;

/**
 * Captures SsidDetails as the type argument of TypeToken.
 */
public final class SsidDetailsListType extends TypeToken<SsidDetails> {
}
