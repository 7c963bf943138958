/*
 * Carries a command both as raw text and as a Command object; the two are nullable and set
 * independently, and only the object has a getter.
 */
package ai.cuddle.models.vo;

import ai.cuddle.models.tracks.command.Command;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CommandModel extends BaseModel {
    @Nullable
    public String command;
    @Nullable
    public Command commandObj;

    public CommandModel() {
    }

    @Nullable
    public final Command getCommandObj() {
        return this.commandObj;
    }

    public final void setCommand(@Nullable String value) {
        this.command = value;
    }

    public final void setCommandObj(@Nullable Command value) {
        this.commandObj = value;
    }
}
