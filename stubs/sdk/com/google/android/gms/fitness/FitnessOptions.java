// Stand-in for play-services-fitness (not served here): the Google Fit access options a Google sign-in asks for.
// It names the OAuth scopes of its data types, so GoogleSignIn (the real play-services-auth) can tell whether
// an account has granted them.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    private final List<Scope> scopes = new ArrayList<>();

    public FitnessOptions(Builder builder) {
        for (DataType type : builder.types) {
            scopes.add(new Scope(type.scope));
        }
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        return new ArrayList<>(scopes);
    }

    public static final class Builder {
        final List<DataType> types = new ArrayList<>();

        public Builder addDataType(DataType type) {
            types.add(type);
            return this;
        }
    }
}
