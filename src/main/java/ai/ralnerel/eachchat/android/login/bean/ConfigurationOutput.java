/*
 * Parcelable settings model holding an entry endpoint, an MQTT endpoint, a list of identities and
 * a default identity. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, at each level: entry, mqtt, identities, defaultIdentity at the top, and host, port, tls
 * in each endpoint bean. IdentitiesBean compares by identityType, so list lookups such as contains
 * or indexOf match on type alone.
 */
package ai.ralnerel.eachchat.android.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class ConfigurationOutput implements Parcelable {

    /**
     * May be null: writeParcelable writes a null marker for it, and readParcelable then returns
     * null.
     */
    private EntryBean entry;

    private IdentitiesBean defaultIdentity;

    public EntryBean getEntry() {
        return entry;
    }

    public void setEntry(EntryBean entry) {
        this.entry = entry;
    }

    private MqttBean mqtt;

    public MqttBean getMqtt() {
        return mqtt;
    }

    public void setMqtt(MqttBean mqtt) {
        this.mqtt = mqtt;
    }

    /**
     * A null list is written by writeTypedList as a count of -1 and read back as null. An empty
     * list is read back as an empty list.
     */
    private List<IdentitiesBean> identities;

    public List<IdentitiesBean> getIdentities() {
        return identities;
    }

    public void setIdentities(List<IdentitiesBean> identities) {
        this.identities = identities;
    }

    /**
     * Reads must mirror writeToParcel exactly. Swapping two reads would decode one field's bytes
     * as another's.
     */
    protected ConfigurationOutput(Parcel in) {
        entry = in.readParcelable(EntryBean.class.getClassLoader());
        mqtt = in.readParcelable(MqttBean.class.getClassLoader());
        // Unlike readParcelable, createTypedArrayList reads no class name and builds every element
        // with IdentitiesBean.CREATOR, matching the untyped entries that writeTypedList writes.
        identities = in.createTypedArrayList(IdentitiesBean.CREATOR);
        defaultIdentity = in.readParcelable(IdentitiesBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(entry, flags);
        dest.writeParcelable(mqtt, flags);
        dest.writeTypedList(identities);
        dest.writeParcelable(defaultIdentity, flags);
    }

    /**
     * Android's Parcelable mechanism needs this static field to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<ConfigurationOutput> CREATOR = new Creator<ConfigurationOutput>() {
        @Override
        public ConfigurationOutput createFromParcel(Parcel in) {
            return new ConfigurationOutput(in);
        }

        @Override
        public ConfigurationOutput[] newArray(int size) {
            return new ConfigurationOutput[size];
        }
    };

    public IdentitiesBean getDefaultIdentity() {
        return defaultIdentity;
    }

    public void setDefaultIdentity(IdentitiesBean defaultIdentity) {
        this.defaultIdentity = defaultIdentity;
    }

    public static class EntryBean implements Parcelable {
        private String host;
        private String port;
        /**
         * Sent as one byte, 1 for true and 0 for false. On reading, any nonzero byte counts as
         * true.
         */
        private boolean tls;

        /**
         * This is EntryBean's only constructor, so within this code an EntryBean comes only from
         * CREATOR.
         */
        protected EntryBean(Parcel in) {
            host = in.readString();
            port = in.readString();
            tls = in.readByte() != 0;
        }

        public static final Creator<EntryBean> CREATOR = new Creator<EntryBean>() {
            @Override
            public EntryBean createFromParcel(Parcel in) {
                return new EntryBean(in);
            }

            @Override
            public EntryBean[] newArray(int size) {
                return new EntryBean[size];
            }
        };

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public boolean isTls() {
            return tls;
        }

        public void setTls(boolean tls) {
            this.tls = tls;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(host);
            dest.writeString(port);
            dest.writeByte((byte) (tls ? 1 : 0));
        }
    }

    public static class IdentitiesBean implements Parcelable {

        private String identityType;

        /**
         * Public constructor that lets code build an identity directly, for example to look it up
         * in the identities list through equals.
         */
        public IdentitiesBean(String identityType) {
            this.identityType = identityType;
        }

        protected IdentitiesBean(Parcel in) {
            identityType = in.readString();
        }

        public static final Creator<IdentitiesBean> CREATOR = new Creator<IdentitiesBean>() {
            @Override
            public IdentitiesBean createFromParcel(Parcel in) {
                return new IdentitiesBean(in);
            }

            @Override
            public IdentitiesBean[] newArray(int size) {
                return new IdentitiesBean[size];
            }
        };

        public String getIdentityType() {
            return identityType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        /**
         * Two beans are equal when their identityType strings are equal, and two beans whose type
         * is null are also equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            IdentitiesBean that = (IdentitiesBean) o;
            return Objects.equals(identityType, that.identityType);
        }

        @Override
        public int hashCode() {
            // Agrees with equals. A null type hashes to 31, because Objects.hash of a single null
            // gives 31 * 1 + 0.
            return Objects.hash(identityType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(identityType);
        }
    }

    public static class MqttBean implements Parcelable {
        private String host;
        private String port;
        private boolean tls;

        /**
         * Reads host, port and tls in the same order that writeToParcel writes them.
         */
        protected MqttBean(Parcel in) {
            host = in.readString();
            port = in.readString();
            tls = in.readByte() != 0;
        }

        public static final Creator<MqttBean> CREATOR = new Creator<MqttBean>() {
            @Override
            public MqttBean createFromParcel(Parcel in) {
                return new MqttBean(in);
            }

            @Override
            public MqttBean[] newArray(int size) {
                return new MqttBean[size];
            }
        };

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public boolean isTls() {
            return tls;
        }

        public void setTls(boolean tls) {
            this.tls = tls;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor: host, port, then the tls byte.
            dest.writeString(host);
            dest.writeString(port);
            dest.writeByte((byte) (tls ? 1 : 0));
        }
    }
}
