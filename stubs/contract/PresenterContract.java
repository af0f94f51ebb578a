// Plain stand-in for the Vungle SDK's ad view contract.
package contract;

public interface PresenterContract {
    void setPresenter(PresenterBase presenter);

    void setVisibility(boolean visible);

    void showError(String error);

    void enterFullscreen();
}
