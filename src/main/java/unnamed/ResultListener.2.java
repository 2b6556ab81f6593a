package unnamed;

public interface ResultListener {
    public void onResult(boolean isOk, String result);
}
