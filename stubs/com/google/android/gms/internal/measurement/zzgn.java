// Stand-in for the measurement event protos: an event with named params whose bytes round-trip.
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class zzgn {

    public static final class zzf {
        private final String name;
        private final long timestamp;
        private final List<zzh> params;

        zzf(String name, long timestamp, List<zzh> params) {
            this.name = name;
            this.timestamp = timestamp;
            this.params = params;
        }

        public static zza zze() {
            return new zza();
        }

        public List<zzh> zzh() {
            return params;
        }

        public String zzg() {
            return name;
        }

        public long zzd() {
            return timestamp;
        }

        /**
         * The bytes follow a DataOutputStream layout, not the protobuf wire format the library
         * writes, so they round-trip only through this stub's mergeFrom.
         */
        public byte[] zzca() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataOutputStream out = new DataOutputStream(bytes)) {
                out.writeUTF(name);
                out.writeLong(timestamp);
                write(out, params);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        public static final class zza {
            private String name = "";
            private long timestamp;
            private final List<zzh> params = new ArrayList<>();

            public zza zza(String name) {
                this.name = name;
                return this;
            }

            public zza zzb(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            public long zzb() {
                return timestamp;
            }

            public zza addParams(List<zzh> more) {
                params.addAll(more);
                return this;
            }

            /**
             * Bytes left after the params throw IOException here, where protobuf parsing would
             * read them as more fields; params are appended, as a repeated field is.
             */
            public zza mergeFrom(byte[] data) throws IOException {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
                name = in.readUTF();
                timestamp = in.readLong();
                params.addAll(read(in));
                if (in.available() > 0) {
                    throw new IOException("Trailing bytes");
                }
                return this;
            }

            public Object zzai() {
                return new zzf(name, timestamp, new ArrayList<>(params));
            }
        }
    }

    /** A param holds a Double, Float, Long, String or a List of nested params. */
    public static final class zzh {
        private final String name;
        private final Object value;

        public zzh(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public String zzg() {
            return name;
        }

        public boolean zzj() {
            return value instanceof Double;
        }

        public double zza() {
            return (Double) value;
        }

        public boolean zzk() {
            return value instanceof Float;
        }

        public float zzb() {
            return (Float) value;
        }

        public boolean zzl() {
            return value instanceof Long;
        }

        public long zzd() {
            return (Long) value;
        }

        public boolean zzn() {
            return value instanceof String;
        }

        public String zzh() {
            return (String) value;
        }

        @SuppressWarnings("unchecked")
        public List<zzh> zzi() {
            return value instanceof List ? (List<zzh>) value : new ArrayList<>();
        }

        @Override
        public String toString() {
            return name + "=" + value;
        }
    }

    static void write(DataOutputStream out, List<zzh> params) throws IOException {
        out.writeInt(params.size());
        for (zzh param : params) {
            Object v = param.value;
            int tag = v instanceof Double ? 0 : v instanceof Float ? 1 : v instanceof Long ? 2 : v instanceof String ? 3 : 4;
            out.writeUTF(param.name);
            out.writeByte(tag);
            switch (tag) {
                case 0 -> out.writeDouble((Double) v);
                case 1 -> out.writeFloat((Float) v);
                case 2 -> out.writeLong((Long) v);
                case 3 -> out.writeUTF((String) v);
                default -> write(out, param.zzi());
            }
        }
    }

    static List<zzh> read(DataInputStream in) throws IOException {
        int count = in.readInt();
        List<zzh> params = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String name = in.readUTF();
            int tag = in.readByte();
            Object value = switch (tag) {
                case 0 -> in.readDouble();
                case 1 -> in.readFloat();
                case 2 -> in.readLong();
                case 3 -> in.readUTF();
                case 4 -> read(in);
                default -> throw new IOException("Unknown param type " + tag);
            };
            params.add(new zzh(name, value));
        }
        return params;
    }
}
