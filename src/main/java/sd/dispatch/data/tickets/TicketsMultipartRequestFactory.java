/*
 * Builds the multipart part map for sending a ticket message, keyed by form field name. Text
 * values go through getString and createPartFromString, and addIfAvailable stores them only when a
 * part was made. A local image path becomes a file part.
 */
package sd.dispatch.data.tickets;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import sd.dispatch.domain.tickets.SendMessageUseCase;

public class TicketsMultipartRequestFactory {

    private static final String MULTIPART_FORM_DATA = "multipart/form-data";

    public static Map<String, RequestBody> create(SendMessageUseCase.Request request) {
        Map<String, RequestBody> map = new HashMap<>();
        String ticketId = String.valueOf(request.getTicketId());
        if (ticketId != null) {
            addIfAvailable(map, "ticket_id", createPartFromString(getString(ticketId)));
        }
        String message = request.getMessage();
        if (message != null) {
            addIfAvailable(map, "message", createPartFromString(getString(message)));
        }
        String imagePath = request.getImagePath();
        // Paths starting with "http" are not attached, so only a local file is read and sent as
        // the image part.
        if (imagePath != null && !imagePath.startsWith("http")) {
            // Retrofit puts each part-map key inside name="..." of the Content-Disposition header,
            // so this key yields name="file"; filename="<millis>.png" and gives the upload a
            // time-based file name.
            String file = "file\"; filename=\"" + System.currentTimeMillis() + ".png";
            RequestBody mediaBody = RequestBody.create(MediaType.parse("image/*"), new File(imagePath));
            map.put(file, mediaBody);
        }
        return map;
    }

    private static void addIfAvailable(Map<String, RequestBody> map, String key, RequestBody requestBody) {
        if (requestBody != null) {
            map.put(key, requestBody);
        }
    }

    private static RequestBody createPartFromString(String descriptionString) {
        if (descriptionString == null) {
            return null;
        }
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }

    private static String getString(Object o) {
        if (o == null) {
            return null;
        }
        return String.valueOf(o);
    }
}
