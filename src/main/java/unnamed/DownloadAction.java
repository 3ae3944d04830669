package unnamed;

import android.net.Uri;

import com.yandex.div.json.expressions.Expression;

import java.util.List;

/** DivKit's download action: the file's address and the actions run when it fails or succeeds. */
public final class DownloadAction {
    public final List onFailActions;
    public final List onSuccessActions;
    public final Expression<Uri> url;

    public DownloadAction(List onFailActions, List onSuccessActions, Expression<Uri> url) {
        this.onFailActions = onFailActions;
        this.onSuccessActions = onSuccessActions;
        this.url = url;
    }
}
