// Stand-in for the speech-to-text REST service for short audio that voice questions are posted to
// (POST /speech/recognition/conversation/cognitiveservices/v1?language=..., a WAV body, the subscription key
// in Ocp-Apim-Subscription-Key; reply {RecognitionStatus, DisplayText, Offset, Duration}). No speech model is at
// hand here, so the voice it hears is the stand-in microphone's: each spoken character is a run of 16-bit samples
// holding the character's code in their high byte, over quieter noise. The transcript is read from the WAV sent.
package ai.cuddle.stubs;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class VoiceEndpoints {

    private VoiceEndpoints() {
    }

    static void register(StandInServer server) {
        server.route("POST /speech/recognition/conversation/cognitiveservices/v1", exchange -> {
            // Only the subscription key is accepted here, unlike the Speech service, which also
            // takes an Authorization bearer token instead of the key.
            String key = exchange.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key");
            if (key == null || key.isEmpty()) {
                throw new StandInServer.HttpError(401, "Access denied due to a missing subscription key");
            }
            // The key the app's configuration hands out (GET /configurationapi/settings)
            if (!key.equals(((Map<?, ?>) server.data.get("configuration")).get("voiceSubscriptionKey"))) {
                throw new StandInServer.HttpError(401, "Access denied due to an invalid subscription key");
            }
            if (StandInServer.query(exchange).get("language") == null) {
                throw new StandInServer.HttpError(400, "Language code not provided");
            }
            return recognize(exchange.getRequestBody().readAllBytes());
        });
    }

    /** The transcript of a 16-bit PCM WAV: one character per run of loud samples of the same high byte. */
    static Map<String, Object> recognize(byte[] wav) {
        ByteBuffer in = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int sampleRate = 16000;
        StringBuilder text = new StringBuilder();
        long samples = 0;
        if (wav.length < 12 || !new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) {
            throw new StandInServer.HttpError(400, "Unsupported audio format");
        }
        in.position(12);
        while (in.remaining() >= 8) {
            String chunk = new String(wav, in.position(), 4, StandardCharsets.US_ASCII);
            in.position(in.position() + 4);
            int size = in.getInt();
            int end = (int) Math.min(wav.length, (long) in.position() + size);
            if (chunk.equals("fmt ")) {
                sampleRate = in.getInt(in.position() + 4);
            } else if (chunk.equals("data")) {
                int previous = 0;
                for (int at = in.position(); at + 1 < end; at += 2, samples++) {
                    int code = in.getShort(at) >> 8;
                    if (code > 0 && code != previous) {
                        text.append((char) code);
                    }
                    // a voice swings below silence too: its low half goes on the same character
                    if (code >= 0) {
                        previous = code;
                    }
                }
            }
            in.position(end);
        }
        String transcript = text.toString().trim();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("RecognitionStatus", transcript.isEmpty() ? "NoMatch" : "Success");
        if (!transcript.isEmpty()) {
            result.put("DisplayText", transcript);
        }
        result.put("Offset", 0);
        // In 100-nanosecond units, as the service counts.
        result.put("Duration", samples * 10_000_000L / sampleRate);
        return result;
    }
}
