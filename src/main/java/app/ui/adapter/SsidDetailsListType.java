package app.ui.adapter;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import typetoken.TypeTokenBase;

/**
 * Captures SsidDetails as the type argument of TypeTokenBase.
 */
public final class SsidDetailsListType extends TypeTokenBase<SsidDetails> {
}
