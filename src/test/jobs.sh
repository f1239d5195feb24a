#!/usr/bin/env bash
# Each case types lines into the stand-in server in a new folder (kept for a name ending in +) and looks for the
# expected lines in what it prints, then in the config file.
cp=$PWD/target/classes:$(find ~/.m2 -name snakeyaml-2.5.jar | head -1)
passed=0 failed=0
check() { # NAME SERVER-ARGUMENT LINES EXPECTED
	[[ $1 == *+ ]] || dir=$(mktemp -d)
	out=$(cd "$dir" && printf "$3" | java -cp "$cp" org.bukkit.Server $2; cat plugins/BanAxe/config.yml)
	if [[ $out == *"$(printf "$4")"* ]]; then ((++passed)); else ((++failed)); printf "FAIL $1:\n$out\n"; fi
}
A="join A 0 64 0 op\n"
# A aims at B; C and D are hit too, C not within 3 blocks.
AIM="${A}join C 13 64 13\njoin B 10 64 10\njoin D 11 64 10\nA /ba\nA hold 258\nA look 10 64 10\n"

check enable "" "" "[BanAxe] enabled\n[BanAxe] disabled\n{BanAxe.BanItem: 258,"
echo "BanAxe.BanItem: 280" > "$dir/plugins/BanAxe/config.yml"
check editedConfig+ "" "${A}A /ba\nA hold 280\nA look 9 64 9\nA click" "strikes 9 64 9\n[BanAxe] disabled\n{BanAxe.BanItem: 280, BanAxe.Message.Ban"
check toggle "" "${A}join B 1 64 1\nA /banaxe\nA /ba\nB /ba\n/ba" \
	"A: [BanAxe] enabled\nA: [BanAxe] disabled\nB: You don't have permission to use this command.\n/banaxe ["
check kickToggle "" "${A}A /ba k\nA /ba\nA /ba kick\nA /ba k" \
	"needs to be enabled!\nA: [BanAxe] enabled\nA: [BanAxe] kick function enabled\nA: [BanAxe] kick function disabled"
check globalToggle "" "${A}A /ba\nA /ba global" "No MCBans was detected!"
check mcbansToggle mcbans "${A}A /ba g\nA /ba\nA /ba g\nA /ba g" \
	"needs to be enabled!\nA: [BanAxe] enabled\nA: [BanAxe] MCBans global ban mode enabled\nA: [BanAxe] MCBans global ban mode disabled"
check help "" "${A}A /ba h\nA /ba a b\nA /ba x" "global banning\nA: [BanAxe] Wrong input! /banaxe help\nA: /banaxe ["
check strike "" "${A}A hold 258\nA look 9 64 9\nA click\nA /ba\nA /ba\nA click\nA /ba\nA hold 1\nA click\nA hold 258\nA click\nA mode creative\nA click" \
	"disabled\nA: [BanAxe] enabled\nLightning strikes 9 64 9\nLightning strikes 9 64 9\nA's click is cancelled\n[BanAxe] disabled"
check ban "" "${AIM}A click\njoin B 1 1 1" "B was kicked: You've got banned from this server\nA: [BanAxe] You banned B\n[BanAxe] A banned B\nB is banned"
check kick "" "${AIM}A /ba k\nA click" "A: [BanAxe] You kicked B\nB was kicked: You've got kicked from this server\n[BanAxe] A kicked B\n[BanAxe] disabled"
check globalBan mcbans "${AIM}A /ba g\nA click\njoin B 1 1 1" "B was kicked: You've got banned from this server\n[MCBans] B was banned globally by A\nB is banned"
echo "$passed passed, $failed failed"
((failed == 0))
