package alerts;

import ai.cuddle.alertlibrary.operations.ReadAlerts;
import ai.cuddle.common.couchbase.model.Response;
import ai.cuddle.data.viewmodels.SplashViewModel;
import ai.cuddle.models.user.info.UserProjects;
import ai.cuddle.utils.Utility;

import com.couchbase.lite.Document;
import com.couchbase.lite.LiveQuery;
import com.couchbase.lite.QueryEnumerator;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Live query listener whose behaviour is chosen by the constructor used: for the alert
 * reading operation it emits the rows' documents, for the splash screen it parses the
 * user projects document and posts it to the view model.
 */
public final class ChangeListener implements LiveQuery.ChangeListener {
	public final int mode;
	public final Object target;

	public ChangeListener(ReadAlerts readAlerts) {
		mode = 0;
		target = readAlerts;
	}

	public ChangeListener(SplashViewModel splashViewModel) {
		mode = 1;
		target = splashViewModel;
	}

	@Override
	public final void changed(LiveQuery.ChangeEvent event) {
		QueryEnumerator rows = event.getRows();
		if (mode == 0) {
			ReadAlerts alerts = (ReadAlerts) target;
			ArrayList<Document> documents = new ArrayList<>();
			while (rows.hasNext()) {
				documents.add(rows.next().getDocument());
			}
			if (alerts.emitter != null) {
				Response response = new Response();
				response.requestPath = alerts.path;
				response.documents = documents;
				alerts.emitter.onNext(response);
			}
		} else {
			SplashViewModel viewModel = (SplashViewModel) target;
			while (rows.hasNext()) {
				Document document = rows.next().getDocument();
				if (document != null) {
					String jsonString = new Gson().toJson(document.getProperties(), Map.class);
					try {
						viewModel.getUserProjects().postValue(Utility.getMapper().readValue(jsonString, UserProjects.class));
					} catch (IOException e) {
						e.printStackTrace();
					}
					return;
				}
			}
		}
	}
}
