package ai.cuddle.utils.resources;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred
public final class CruxColors {
}
