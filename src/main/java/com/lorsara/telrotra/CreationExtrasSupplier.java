package com.lorsara.telrotra;

import androidx.activity.ComponentActivity;

import dk.k_2;
import dk.m_2;

/**
 * Hands the activity's default creation extras to ViewModelLazy only when it is asked for, not at
 * construction.
 */
public final class CreationExtrasSupplier extends m_2 implements ck.a_2 {
public final ComponentActivity activity;

public CreationExtrasSupplier(ComponentActivity componentActivity) {
super(0);
this.activity = componentActivity;
}

@Override
public final Object invoke() {
h4.a_2 defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
k_2.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
return defaultViewModelCreationExtras;
}
}
