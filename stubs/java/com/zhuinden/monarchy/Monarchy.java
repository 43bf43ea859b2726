// Stand-in for Monarchy (com.zhuinden.monarchy), which no registry here serves. The program only passes a
// Monarchy between the SDK's injected classes (no member of it is called): this holds the Realm
// configuration that such an instance is built for.
package com.zhuinden.monarchy;

import io.realm.RealmConfiguration;

public final class Monarchy {

    private final RealmConfiguration realmConfiguration;

    private Monarchy(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    public RealmConfiguration getRealmConfiguration() {
        return realmConfiguration;
    }

    public static class Builder {

        private RealmConfiguration realmConfiguration;

        public Builder setRealmConfiguration(RealmConfiguration realmConfiguration) {
            this.realmConfiguration = realmConfiguration;
            return this;
        }

        public Monarchy build() {
            if (realmConfiguration == null) {
                throw new IllegalStateException("a RealmConfiguration is required");
            }
            return new Monarchy(realmConfiguration);
        }
    }
}
