package app.error;

/**
 * Store error information.
 */
public class ErrorHolder {

    // error or crash
    private Throwable error;

    /**
     * Save the error for output later.
     */
    public void setError(Throwable th){
        error = th;
    }

    /**
     * Calling setError(null) clears the stored error, so this returns false again.
     */
    public boolean hasError(){
        return error!=null;
    }


}
