/*
 * ViewModel factory that builds one of four registration view models, chosen by the
 * RegistrationType it holds, from the stored application, orgId, hvId, token, optionalArg and
 * enabled values. The requested class is only checked for null and the result is cast unchecked to
 * T, so the caller must request a type the chosen model can be assigned to, or a
 * ClassCastException surfaces where the result is used.
 */
package com.lorsara.telrotra.Registration;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.registration.DeviceInputViewModel;
import app.registration.LedIndicatorViewModel;
import app.registration.RegisterMainViewModel;
import app.registration.RegisterSessionViewModel;

public final class RegistrationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final RegistrationType type;
    public final Application application;
    public final String orgId;
    public final String hvId;
    public final String token;
    public final String optionalArg;
    public final boolean enabled;

    /**
     * Convenience form: bit 32 of flags drops optionalArg to null and enabled is always false;
     * flags 32 or 33 gives null, while flags 0 or 1 keeps the argument.
     */
    public RegistrationViewModelFactory(RegistrationType type, Application application, String orgId, String hvId, String token, String optionalArg, int flags) {
        this(type, application, orgId, hvId, token, (flags & 32) != 0 ? null : optionalArg, false);
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        AndroidViewModel deviceInputViewModel;
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        RegistrationType type = this.type;
        if (Intrinsics.areEqual(type, RegistrationType.PrimaryType.INSTANCE)) {
            // Only the primary branch uses enabled.
            deviceInputViewModel = new RegisterMainViewModel(this.application, this.orgId, this.hvId, this.token, this.enabled);
        } else if (Intrinsics.areEqual(type, RegistrationType.BasicType.INSTANCE)) {
            deviceInputViewModel = new DeviceInputViewModel(this.application, this.orgId, this.hvId, this.token);
        } else if (Intrinsics.areEqual(type, RegistrationType.SecondaryType.INSTANCE)) {
            // This branch passes both token and optionalArg through Intrinsics.checkNotNull. Building it with
            // flags bit 32 leaves optionalArg null.
            Application application = this.application;
            String str = this.orgId;
            String str2 = this.hvId;
            String str3 = this.token;
            Intrinsics.checkNotNull(str3);
            String str4 = this.optionalArg;
            Intrinsics.checkNotNull(str4);
            deviceInputViewModel = new RegisterSessionViewModel(application, str, str2, str3, str4);
        } else {
            if (!Intrinsics.areEqual(type, RegistrationType.FallbackType.INSTANCE)) {
                // A RegistrationType subclass other than the four shown reaches here and throws
                // NoWhenBranchMatchedException.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            Application application2 = this.application;
            String str5 = this.optionalArg;
            // A null optionalArg is replaced by an empty string, so this branch accepts a factory
            // built with flags bit 32.
            deviceInputViewModel = new LedIndicatorViewModel(application2, str5 == null ? "" : str5);
        }
        return (T) deviceInputViewModel;
    }

    /**
     * type, orgId and hvId must be non-null or construction throws; application, token and
     * optionalArg are stored unchecked and may be null.
     */
    public RegistrationViewModelFactory(RegistrationType type, Application application, String orgId, String hvId, String token, String optionalArg, boolean enabled) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(hvId, "hvId");
        this.type = type;
        this.application = application;
        this.orgId = orgId;
        this.hvId = hvId;
        this.token = token;
        this.optionalArg = optionalArg;
        this.enabled = enabled;
    }
}
