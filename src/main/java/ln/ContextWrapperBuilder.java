package ln;

import android.content.Context;
import android.content.res.Configuration;

import my.data.Language;
import my.util.EzmUtils;

/**
 * Builds the context a screen attaches: the base context in the language the user picked for the app
 * (the base context itself for Auto).
 */
public final class ContextWrapperBuilder {
    public final Context base;

    public ContextWrapperBuilder(Context base) {
        this.base = base;
    }

    public Context build() {
        Language language = EzmUtils.getLanguage(base);
        if (language == Language.Auto.INSTANCE) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(language.getLocale());
        return base.createConfigurationContext(configuration);
    }
}
