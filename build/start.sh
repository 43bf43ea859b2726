#!/bin/bash
# Starts the stand-ins (homeserver, GMS, mosquitto) and the program under Robolectric (src/test/java/start/StartProgram.kt),
# writing PNGs of its screens to target/start. Arguments go to Maven, e.g. -Dstart.steps="type:et_org_name=Example Org; click:btn_login".
cd "$(dirname "$0")/.." || exit 1
trap '[ -f target/start/mosquitto.pid ] && kill "$(cat target/start/mosquitto.pid)" 2>/dev/null; rm -f target/start/mosquitto.pid' EXIT
# After a build only the tests' goal runs, on the built classes (target/classes, target/test-classes); else it builds first.
goals=test; [ -f target/test-classes/start/StartProgram.class ] && goals=surefire:test
mvn -q -B -o $goals -Dkotlin.compiler.daemon=false -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=true -Dstart.opens=--add-opens=java.base/java.io=ALL-UNNAMED "$@"
