// Part of the backend stand-in (stubs/server): the media segment of a lesson's stream.
package server;

import java.util.Arrays;

/**
 * An MPEG transport stream segment that holds only its program tables (PAT and PMT) and no pictures or sound: a player
 * reads it as a stream with nothing to decode, so under the test host (which has no decoders) a lesson's stream is
 * ready at once and plays for the length its playlist gives it.
 */
final class MetadataStream {
    private static final int PACKET = 188;
    private static final int PMT_PID = 0x1000;

    private MetadataStream() {}

    static byte[] segment() {
        byte[] out = new byte[PACKET * 2];
        packet(out, 0, 0x0000, new int[] {0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xE0 | (PMT_PID >> 8), PMT_PID & 0xFF});
        packet(out, PACKET, PMT_PID, new int[] {0x02, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x00, 0xF0, 0x00});
        return out;
    }

    /** One packet of [pid] starting a section ([section] without its CRC), the rest stuffing. */
    private static void packet(byte[] out, int at, int pid, int[] section) {
        Arrays.fill(out, at, at + PACKET, (byte) 0xFF);
        out[at] = 0x47;
        out[at + 1] = (byte) (0x40 | (pid >> 8));
        out[at + 2] = (byte) (pid & 0xFF);
        out[at + 3] = 0x10;
        out[at + 4] = 0x00;
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < section.length; i++) {
            out[at + 5 + i] = (byte) section[i];
            crc ^= section[i] << 24;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        int end = at + 5 + section.length;
        out[end] = (byte) (crc >>> 24);
        out[end + 1] = (byte) (crc >>> 16);
        out[end + 2] = (byte) (crc >>> 8);
        out[end + 3] = (byte) crc;
    }
}
