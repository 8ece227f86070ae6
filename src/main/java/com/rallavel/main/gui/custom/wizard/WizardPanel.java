/*
 * Base class for one wizard page. setupData loads the page from the SETUP value given at
 * construction, and getData returns its RETURN result. WizardDialog calls setup each time the page
 * is shown, but setupData runs only the first time unless setAlwaysReload(true) is set. By default
 * the hooks allow every move and do nothing.
 */
package com.rallavel.main.gui.custom.wizard;

import javax.swing.JPanel;

public abstract class WizardPanel<CONTEXT, SETUP, RETURN> extends JPanel {

  private boolean alwaysReload = false;
  private boolean loaded = false;
  private SETUP setupData;
  private WizardDialog<CONTEXT> wizard;

  public WizardPanel(SETUP setupData) {
    this.setupData = setupData;
  }

  protected void setWizard(WizardDialog<CONTEXT> wizard) {
    this.wizard = wizard;
  }

  protected CONTEXT getContext() {
    return wizard != null ? wizard.getContext() : null;
  }

  protected void setContext(CONTEXT context) {
    // Unlike getContext, which returns null before the page is added to a wizard, this throws a
    // NullPointerException until addPanel has set the wizard.
    wizard.setContext(context);
  }

  protected void setup() {
    if (!loaded || alwaysReload) {
      setupData(setupData);
      loaded = true;
    }
  }

  protected boolean canMoveToNextPanel() {
    return true;
  }

  protected void beforeMovingToNextPanel() {
    // does nothing
  }

  protected boolean canMoveToPreviousPanel() {
    return true;
  }

  protected void beforeMovingToPreviousPanel() {
    // does nothing
  }

  public abstract void setupData(SETUP data);

  public abstract RETURN getData();

  public void afterWizardFinished() {
    // does nothing if not implemented
  }

  public void setAlwaysReload(boolean value) {
    alwaysReload = value;
  }
}
