/*
 * Checked exception that carries integer error codes; the message is always the same fixed text,
 * so the detail lives in the list from getErrors.
 */
package sd.dispatch.domain.commons.exceptions;

import java.util.List;

public class InvalidRequestException extends Exception {
    private List<Integer> mErrors;

    public InvalidRequestException(List<Integer> errors) {
        super("InvalidRequestException");
        mErrors = errors;
    }

    public List<Integer> getErrors() {
        return mErrors;
    }
}
